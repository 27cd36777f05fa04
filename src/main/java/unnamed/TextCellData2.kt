/*
 * List item wrapping OptionData; the secondary constructors build that OptionData from text and
 * optional extras.
 */
package unnamed

class TextCellData2 : ListItem<OptionData> {
    constructor(data: OptionData) : super(data)
    constructor(content: String, marginTop: Int, subDesc: String?, rightText: String?) : this(
        OptionData(content, marginTop, subDesc, rightText)
    )

    constructor(content: String) : this(OptionData(content))
}
