package com.lorvono.dynamic.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ViewUtils
import com.lorvono.dynamic.bean.DynamicItem

/**
 * A null or zero firstTopOffset becomes 35dp, so the non-null assertion in getItemOffsets cannot
 * fail.
 */
class SpaceItemDecoration(
    private var firstTopOffset: Int?, private val items: List<DynamicItem>
) : RecyclerView.ItemDecoration() {
    init {
        if (firstTopOffset == null || firstTopOffset == 0) {
            firstTopOffset = SizeUtils.dp2px(35f)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 3. 获取 item 在 RecyclerView 中的位置索引
        val index = parent.getChildAdapterPosition(view)
        // 4. 边界检查：避免索引越界
        if (index < 0) return
        // Adapter positions past the end of items get no offsets, so a longer adapter does not
        // throw.
        if (index >= items.size) return
        // 5. 获取当前位置的 DynamicItem
        val item: DynamicItem = items[index]

        // 6. 处理 RecyclerView 首个 item 顶部空间（Rect top）
        if (index == 0) {
            // 首个 item 顶部额外加上 firstTopOffset 和 10dp
            outRect.top = firstTopOffset!! + SizeUtils.dp2px(item.itemMarginTop + 10f)
            // The first row always takes this branch. In a one-item list it never gets the extra
            // 25dp bottom. With itemMarginTop 5 its top is the first offset plus dp2px(15).
            outRect.bottom = SizeUtils.dp2px(item.itemMarginBottom)
        }
        // 7. 处理最后一个 item 底部空间 （Rect bottom）
        else if (index == items.size - 1) {
            outRect.top = SizeUtils.dp2px(item.itemMarginTop)
            // Only the last row gets 25dp of extra bottom space.
            outRect.bottom = SizeUtils.dp2px(item.itemMarginBottom + 25f)
        } else {
            outRect.top = SizeUtils.dp2px(item.itemMarginTop)
            outRect.bottom = SizeUtils.dp2px(item.itemMarginBottom)
        }
        val viewType = item.viewType
        if (viewType.contains("card", false)) {
            // 卡片类型：设置左右偏移量
            val cols = item.columnLayout
            // The multi-column branch casts the layout manager, so it must be a GridLayoutManager.
            if (cols == "two_columns"
                || cols == "three_columns"
            ) {
                // 多列卡片情况下
                val layoutManager = parent.layoutManager as GridLayoutManager
                // 获取当前组占用几格
                val spanSize = layoutManager.getSpanSizeLookup().getSpanSize(index)
                // The span index assumes 6 total spans. For two columns of span 3, index 0 is the
                // row start, and index 3 gives 3 + 3 == 6, the right edge.
                val spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(index, 6) // 6是总跨度
                if (spanIndex == 0) {
                    // 行首卡片
                    setHorizontalOffsets(outRect, item.cardOuterMargin, item.cardInnerMargin)
                } else if (spanIndex + spanSize == 6) {
                    // 判断右边顶格 占用格数 + 占用格起始位置 = 总格数
                    setHorizontalOffsets(outRect, item.cardInnerMargin, item.cardOuterMargin)
                } else {
                    // 中间卡片
                    setHorizontalOffsets(outRect, item.cardInnerMargin, item.cardInnerMargin)
                }
            } else {
                // Single-column cards use cardOuterMargin on both sides.
                setHorizontalOffsets(outRect, item.cardOuterMargin, item.cardOuterMargin)
            }
        }
    }

    /**
     * 8. 根据语言方向设置左右偏移量（RTL 支持）
     * * @param outRect 目标矩形（存储偏移量）
     * * @param end 结尾偏移量
     * * @param start 开始偏移量
     */
    private fun setHorizontalOffsets(outRect: Rect, end: Int, start: Int) {
        // 使用 ViewUtils.isLayoutRtl() 判断当前语言是否为 RTL（如阿拉伯语、希伯来语）
        if (ViewUtils.isLayoutRtl()) {
            // The first argument lands on the left in LTR and on the right in RTL.
            outRect.left = start
            outRect.right = end
        } else {
            outRect.left = end
            outRect.right = start
        }
    }
}
