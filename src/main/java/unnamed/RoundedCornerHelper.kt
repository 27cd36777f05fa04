/*
 * Reads corner radius attributes from a TypedArray into CornerRadiusData and turns that data into
 * a rounded-rectangle Path. Both parse methods follow the same scheme: one overall radius
 * attribute, defaulting to 0, fills in any of the four corner attributes that are not set. One
 * method reads the primary attribute set and the other the secondary set. buildRoundRectPath
 * writes into a Path that the caller supplies and reuses.
 */
package unnamed

import android.content.res.TypedArray
import android.graphics.Path
import android.graphics.RectF

/**
 * 圆角处理辅助类
 * 负责解析圆角属性、生成圆角Path
 */
object RoundedCornerHelper {

    /**
     * 解析圆角属性（主圆角）
     */
    fun parseCornerRadius(array: TypedArray): CornerRadiusData {
        // getDimension returns pixels. For example, an overall radius of 8 with only the top-left
        // corner set to 4 gives 4, 8, 8, 8.
        val defaultRadius = array.getDimension(
            AttrIdConstants.CORNER_RADIUS,
            0f
        )

        return CornerRadiusData(
            topLeftRadius = array.getDimension(
                AttrIdConstants.TOP_LEFT_RADIUS,
                defaultRadius
            ),
            topRightRadius = array.getDimension(
                AttrIdConstants.TOP_RIGHT_RADIUS,
                defaultRadius
            ),
            bottomLeftRadius = array.getDimension(
                AttrIdConstants.BOTTOM_LEFT_RADIUS,
                defaultRadius
            ),
            bottomRightRadius = array.getDimension(
                AttrIdConstants.BOTTOM_RIGHT_RADIUS,
                defaultRadius
            )
        )
    }

    /**
     * 解析辅助圆角属性
     */
    fun parseSecondaryCornerRadius(array: TypedArray): CornerRadiusData {
        // Uses the same fallback as parseCornerRadius, but reads the secondary attribute IDs, so
        // the two sets can differ.
        val defaultRadius = array.getDimension(
            AttrIdConstants.SECONDARY_CORNER_RADIUS,
            0f
        )

        return CornerRadiusData(
            topLeftRadius = array.getDimension(
                AttrIdConstants.SECONDARY_TOP_LEFT_RADIUS,
                defaultRadius
            ),
            topRightRadius = array.getDimension(
                AttrIdConstants.SECONDARY_TOP_RIGHT_RADIUS,
                defaultRadius
            ),
            bottomLeftRadius = array.getDimension(
                AttrIdConstants.SECONDARY_BOTTOM_LEFT_RADIUS,
                defaultRadius
            ),
            bottomRightRadius = array.getDimension(
                AttrIdConstants.SECONDARY_BOTTOM_RIGHT_RADIUS,
                defaultRadius
            )
        )
    }

    /**
     * 构建圆角Path
     * @param cornerRadius 圆角半径
     * @param rectF 矩形区域
     * @param path 复用的Path对象
     */
    fun buildRoundRectPath(
        cornerRadius: CornerRadiusData,
        rectF: RectF,
        path: Path
    ) {
        // Clearing first means a reused Path holds only this rectangle and no earlier contours.
        path.reset()
        // The array holds x and y radii for each corner, clockwise from the top left, so
        // bottom-right comes before bottom-left. Equal x and y values make each corner circular.
        path.addRoundRect(
            rectF,
            floatArrayOf(
                cornerRadius.topLeftRadius, cornerRadius.topLeftRadius,
                cornerRadius.topRightRadius, cornerRadius.topRightRadius,
                cornerRadius.bottomRightRadius, cornerRadius.bottomRightRadius,
                cornerRadius.bottomLeftRadius, cornerRadius.bottomLeftRadius
            ),
            android.graphics.Path.Direction.CW
        )
        path.close()
    }
}
