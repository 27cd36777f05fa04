/*
 * Sets the receiver's owner to a SectionRoundDecoration and returns the receiver.
 */
package unnamed

fun <T : ListItem5> T.section(sectionType: Int) : T = also {
    owner = SectionRoundDecoration(sectionType)
}
