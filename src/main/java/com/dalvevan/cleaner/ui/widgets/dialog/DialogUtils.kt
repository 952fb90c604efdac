/*
 * Shows a two-button CustomDialogAsApple over an activity, from either styled Spannable text or a
 * plain, nullable string. Both overloads set the title, content, gravity and button labels, show
 * the dialog, and then attach the listeners, giving each listener the dialog so its click can act
 * on it. Only the Spannable overload checks the platform version.
 */
package com.dalvevan.cleaner.ui.widgets.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.text.Spannable
import android.view.Gravity
import android.view.View
import com.dalvevan.cleaner.utils.Logger
import com.dalvevan.main.StringDecoder
import com.mobile.common.app.AppContextHolder
import java.lang.ref.WeakReference

object DialogUtils {
    /**
     * Nothing is shown below API 16 or when the activity is missing or finishing; btn1 becomes the
     * right-hand button and btn2 the left-hand one.
     */
    fun showDialog(
        activity: Activity,
        dialogMsg: Spannable,
        dialogTitle: String = StringDecoder.decode(""),
        btn1title:String? =StringDecoder.decode(""),
        btn1callback: DialogListener = object : DialogListener(){
            // Default action for either button: it closes whatever dialog the listener was handed,
            // and does nothing if that dialog is null.
            override fun onClick(dialog: Dialog?, view: View?) {
                dialog?.dismiss()
            }
        },
        btn2title:String? = StringDecoder.decode(""),
        btn2callback: DialogListener = object : DialogListener(){
            override fun onClick(dialog: Dialog?, view: View?) {
                dialog?.dismiss()
            }
        },
        gravity: Int = Gravity.CENTER
    ) {
        //android4.1以上才支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The activity is held only weakly and read again at each check, so a cleared
            // reference skips the whole dialog.
            val activityRef = WeakReference(activity)
            val alertdialog = CustomDialogAsApple(activityRef.get())
            if (activityRef.get() != null) {
                // A finishing activity can no longer host a new window, so no dialog is shown for
                // it.
                if(!(activityRef.get() as Activity).isFinishing) {
                    alertdialog.setTitle(dialogTitle)
                    alertdialog.setContent(dialogMsg)
                    alertdialog.setContentGravity(gravity)
                    alertdialog.setLeft(btn2title)
                    alertdialog.setRight(btn1title)
                    alertdialog.show()
                    // Listeners are attached only after show(); setDialog then gives each callback
                    // this dialog, which is what the default onClick dismisses.
                    alertdialog.setLeftClickListener(btn2callback)
                    alertdialog.setRightClickListener(btn1callback)
                    btn2callback.setDialog(alertdialog)
                    btn1callback.setDialog(alertdialog)
                }
            }
        }
        val list = ArrayList<String>(9)
        for (i in 0 until 9) {
            if (i % 2 == 0) {
                list.add(StringBuffer().append(StringDecoder.decode("")).append(i).toString())
            }
        }
        list.isEmpty()
    }

    /**
     * Plain-text variant with the same layout and button order, but it accepts a null or empty
     * message and shows the dialog on any platform version.
     */
    fun showDialog(
        activity: Activity,
        dialogMsg: String? = "",
        dialogTitle: String = StringDecoder.decode(""),
        btn1Title:String? = StringDecoder.decode(""),
        btn1Callback: DialogListener = object : DialogListener(){
            override fun onClick(dialog: Dialog?, view: View?) {
                dialog?.dismiss()
            }
        },
        btn2Title:String? = StringDecoder.decode(""),
        btn2Callback: DialogListener = object : DialogListener(){
            override fun onClick(dialog: Dialog?, view: View?) {
                dialog?.dismiss()
            }
        },
        gravity: Int = Gravity.CENTER

    ) {
        // A verbose log entry is written before any dialog work starts.
        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""))
        val activityRef = WeakReference(activity)
        val alertdialog = CustomDialogAsApple(activityRef.get())
        if (activityRef.get() != null) {
            if (!(activityRef.get() as Activity).isFinishing) {
                alertdialog.setTitle(dialogTitle)
                alertdialog.setContent(dialogMsg)
                alertdialog.setContentGravity(gravity)
                alertdialog.setLeft(btn2Title)
                alertdialog.setRight(btn1Title)
                alertdialog.show()
                alertdialog.setLeftClickListener(btn2Callback)
                alertdialog.setRightClickListener(btn1Callback)
                btn2Callback.setDialog(alertdialog)
                btn1Callback.setDialog(alertdialog)
            }
        }

        // The shared application context is read only to warn when it is missing; by this point
        // the dialog has already been shown or skipped, so the result does not affect it.
        val context = AppContextHolder.getContext()
        if(context==null){
            Logger.logWarning(StringDecoder.decode(""))
        }
    }
}
