/*
 * Builds a card-style vertical list with one row per child of a DynamicItem, inflating a row
 * layout for each child and inserting thin divider views between rows. Factory.create inflates the
 * outer card layout and passes it to the constructor, whose init block finds the LinearLayout
 * container that bind later empties and refills on every call. Each row takes its title, icon and
 * text color from its child, with isDark choosing the dark or light icon and color. Clicking a row
 * hands the child and the holder's adapter position to listener when one is set.
 */
package com.lorvono.dynamic.viewholder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.lorvono.dynamic.R
import com.lorvono.dynamic.bean.DynamicItem

class MixCard1ViewHolder(
    private val context: Context,
    itemView: View
) : BaseItemViewHolder(itemView) {
    /**
     * Assigned once in the init block. Because bind calls removeAllViews on it first, a recycled
     * holder never keeps rows from an earlier item.
     */
    private val container: LinearLayout
    override fun bind(bean: DynamicItem) {
        val list = bean.children
        // 设置卡片背景色
        if (bean.mixCardBgColor != 0) {
            // Only a GradientDrawable background can be recolored. A mixCardBgColor of 0 keeps the
            // current color.
            if (container.background is GradientDrawable) {
                (container.getBackground().mutate() as GradientDrawable).setColor(bean.mixCardBgColor)
            }
        }
        // 清除所有子item
        container.removeAllViews()
        // This throws if children is null. For example, children [A, none, B] give row A, then a
        // divider, then row B, since the "none" child is skipped and B, at the last index, adds no
        // divider.
        for (i in list!!.indices) {
            val o = list[i]
            // 跳过类型为 none 的子项
            if (o.type != "none") {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.content_mix_card_1_item_layout, container, false)
                container.addView(view)
                val img = view.findViewById<ImageView>(R.id.iv_item_card_icon)!!
                val title = view.findViewById<TextView>(R.id.tv_item_card_title)!!
                val arrow = view.findViewById<ImageView>(R.id.iv_item_card_arrow)!!
                title.text = o.title
                applyTitleStyle(title, o)
                if (o.cardArrowColor != 0) {
                    // A zero cardArrowColor leaves the arrow tint untouched.
                    arrow.setColorFilter(o.cardArrowColor)
                }
                if (o.isDark) {
                    title.setTextColor(o.darkTextColor)
                    img.setImageResource(o.darkIconRes)
                } else {
                    title.setTextColor(o.lightTextColor)
                    img.setImageResource(o.lightIconRes)
                }
                // The lambda captures this row's own child o. The position is read when the click
                // happens, not when bind runs.
                view.setOnClickListener { v ->
                    val clickListener = listener
                    if (clickListener != null) {
                        clickListener.onItemClick(v, o, getAdapterPosition())
                    }
                }
                if (i != list.size - 1) {
                    addDivider(context, container, bean)
                }
            }
        }
    }

    private fun addDivider(context: Context, layout: LinearLayout, item: DynamicItem) {
        val view = View(context)
        if (item.mixCardIntervalBgColor != 0) {
            // A non-zero mixCardIntervalBgColor is the divider color. Zero always selects the resource color.
            view.setBackgroundColor(item.mixCardIntervalBgColor)
        } else {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.res_color_mix_card_line_bg))
        }
        // The divider is 1dp tall and spans the full width, less 15dp on each side.
        val lineLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1f))
        lineLp.leftMargin = SizeUtils.dp2px(15f)
        lineLp.rightMargin = SizeUtils.dp2px(15f)
        layout.addView(view, lineLp)
    }

    companion object Factory {
        fun create(context: Context, parent: ViewGroup, viewType: Int): BaseItemViewHolder {
            // 根据xml创建视图
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.adapter_item_type_mix_card_1_layout,
                parent, false
            )
            return MixCard1ViewHolder(context, itemView)
        }
    }

    init {
        // 初始化卡片容器
        container = itemView.findViewById<LinearLayout>(R.id.layout_item_card_parent)!!
    }
}
