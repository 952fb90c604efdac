/*
 * Builds the result page inside a caller's container: clears it, adds a header, creates an ad
 * shell and adds it with zero, one or two cards in an order chosen by layoutType. One
 * ResultFuncViewHelper is made per call and binds the header, the ad shell and every card. Card
 * text is picked by matching funcType against decoded strings, and an unmatched funcType throws
 * IllegalArgumentException. After each call, adLayout and tickView point at the views just built,
 * for callers that act on them later.
 */
package com.dalvevan.cleaner.ui.widgets.resultcard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvevan.cleaner.R
import com.dalvevan.cleaner.ui.widgets.DrawHookView
import com.dalvevan.cleaner.utils.Logger
import com.dalvevan.main.StringDecoder
import com.mobile.common.app.AppContextHolder

class ResultPageViewFactory(val context: Context) {
    /**
     * Null until the first loadContentView call, then replaced on every call with that call's ad
     * shell.
     */
    var adLayout: FrameLayout? = null
    /**
     * Looked up by R.id.dhv in the header, so it is null if the header has no such view.
     */
    var tickView: DrawHookView? = null

    /**
     * layoutType 1..6 decides whether the ad shell and which cards are added below the header.
     */
    fun loadContentView(funcType: String, layoutType: Int, container: ViewGroup, isOld: Boolean, resultJumpListener: ResultJumpListener) {
        // Clearing first keeps repeated calls from stacking pages in the same container.
        container.removeAllViews()
        //header
        val headerViewHelper = ResultFuncViewHelper(context, funcType, resultJumpListener)
        // The last flag is true only for layoutType 2, the layout that shows the old single card.
        val headerView = headerViewHelper.bindHeaderViewWithData(container, isOld, layoutType == 2)
        tickView = headerView.findViewById(R.id.dhv)
        container.addView(headerView)
        //ad area
        val adShell = headerViewHelper.bindAdShellView(container, layoutType == 1) as FrameLayout
        adLayout = adShell
        //card
        when (layoutType) {
            1 -> {
                container.addView(adShell)
            }
            2 -> {
                container.addView(adShell)
                // Layout 2: the ad shell, then one old-style card.
                container.addView(createOldCardView(container, funcType, headerViewHelper))
            }
            3 -> {
                container.addView(adShell)
                // Layouts 3 and 5 put the ad shell above both cards, and `!!` throws if
                // createCardView returns null. For example, layout 3 gives the order header, ad,
                // card1, card2.
                val (card1, card2) = createCardView(funcType, container, 2, headerViewHelper)!!
                container.addView(card1)
                container.addView(card2)
            }
            4 -> {
                val (card1, card2) = createCardView(funcType, container, 2, headerViewHelper)!!
                container.addView(card1)
                // Layouts 4 and 6 place the ad shell between the two cards: header, card1, ad,
                // card2.
                container.addView(adLayout)
                container.addView(card2)
            }
            5 -> {
                container.addView(adShell)
                // Layouts 5 and 6 match 3 and 4 but bind the cards with card type 3 instead of 2.
                val (card1, card2) = createCardView(funcType, container, 3, headerViewHelper)!!
                container.addView(card1)
                container.addView(card2)
            }
            6 -> {
                val (card1, card2) = createCardView(funcType, container, 3, headerViewHelper)!!
                container.addView(card1)
                container.addView(adLayout)
                container.addView(card2)
            }
            else -> {
            }
        }
        if (com.dalvevan.cleaner.utils.Logger.debugEnabled) {
            com.dalvevan.cleaner.utils.Logger.logWarning(StringDecoder.decode(""))
        }
    }

    /**
     * 展示旧版的卡片
     */
    private fun createOldCardView(container: ViewGroup, funcType: String, funcViewHelper: ResultFuncViewHelper): View? {
        com.dalvevan.cleaner.utils.Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""))
        //卡片的显示内容，确定好即可.
        val content = if (funcType == StringDecoder.decode("")) {
            StringDecoder.decode("")
        } else if (funcType == StringDecoder.decode("")) {
            StringDecoder.decode("")
        } else if (funcType == StringDecoder.decode("")) {
            StringDecoder.decode("")
        } else if (funcType == StringDecoder.decode("")) {
            StringDecoder.decode("")
        } else if (funcType == StringDecoder.decode("")) {
            StringDecoder.decode("")
        } else if (funcType == StringDecoder.decode("")) {
            StringDecoder.decode("")
        } else if (funcType == StringDecoder.decode("")) {
            StringDecoder.decode("")
        } else {
            throw java.lang.IllegalArgumentException(funcType + StringDecoder.decode(""))
        }
        // Old cards are always bound with card type 1.
        var cardView: View? = funcViewHelper.bindCardViewWithData(container, content, 1)
        // Without a context in AppContextHolder, the bound view is dropped and null is returned.
        if (AppContextHolder.getContext() == null) {
            com.dalvevan.cleaner.utils.Logger.logWarning(StringDecoder.decode(""))
            cardView = null
        }
        return cardView
    }

    /**
     * Returns null when building the list throws. Otherwise it returns two cards bound with the
     * same cardType.
     */
    private fun createCardView(funcType: String, container: ViewGroup, cardType: Int, funcViewHelper: ResultFuncViewHelper): CardContainer? {
        var needCreate = true
        try {

            val list: ArrayList<String> = ArrayList()

            list.add(StringDecoder.decode(""))

            list.add(StringDecoder.decode(""))
            list.add(StringDecoder.decode(""))

            if (list.isEmpty()) {
                needCreate = false
            } else {
                for (l in list) {
                    Logger.logInfo("$l")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure here is logged and only disables card creation, so the caller receives
            // null rather than an exception.
            needCreate = false
        }
        var cardContainer: CardContainer? = null
        if (needCreate) {
            // The pair's first text goes to card1 and its second text to card2.
            val content = if (funcType == StringDecoder.decode("")) {
                Pair(StringDecoder.decode(""), StringDecoder.decode(""))
            } else if (funcType == StringDecoder.decode("")) {
                Pair(StringDecoder.decode(""), StringDecoder.decode(""))
            } else if (funcType == StringDecoder.decode("")) {
                Pair(StringDecoder.decode(""), StringDecoder.decode(""))
            } else if (funcType == StringDecoder.decode("")) {
                Pair(StringDecoder.decode(""), StringDecoder.decode(""))
            } else if (funcType == StringDecoder.decode("")) {
                Pair(StringDecoder.decode(""), StringDecoder.decode(""))
            } else if (funcType == StringDecoder.decode("")) {
                Pair(StringDecoder.decode(""), StringDecoder.decode(""))
            } else if (funcType == StringDecoder.decode("")) {
                Pair(StringDecoder.decode(""), StringDecoder.decode(""))
            } else {
                throw java.lang.IllegalArgumentException(funcType + StringDecoder.decode(""))
            }
            val card1View = funcViewHelper.bindCardViewWithData(container, content.first, cardType)
            val card2View = funcViewHelper.bindCardViewWithData(container, content.second, cardType)
            cardContainer = CardContainer(card1View, card2View)
        }

        com.dalvevan.cleaner.utils.Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""))
        return cardContainer
    }

    /**
     * 两个参数的bean类，用于传递信息，卡片信息，需要两个值
     */
    data class CardContainer(val card1View: View, val card2View: View)
}
