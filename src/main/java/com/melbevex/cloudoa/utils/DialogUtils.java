/*
 * Shows styled AlertDialogs. Every alertMakeSureDialog overload fills in defaults and forwards to
 * the ten-argument version. That version builds the title and body through WheelView, adds the
 * requested buttons, wires callbacks and sizes the window after showing it. alertSpannedDialog
 * does the same for Spanned content. A button click runs its callback when not null, then
 * dismisses; cancelling runs the negative callback.
 */
package com.melbevex.cloudoa.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.view.WheelView;

public class DialogUtils {
    static String twoStr="　　";//两个中文全角空格作为首行缩进

    /**
     * Only an OK button, no negative button and no callbacks, so the message is just acknowledged.
     */
    public static void alertMakeSureDialog(Context context, String content){
        alertMakeSureDialog(context, content, StringUtils.getString(R.string.ok), true, null, false, null, null);
    }

    public static void alertMakeSureDialog(Context context, String content, AlertMakeSureDialogCallback callback){
        alertMakeSureDialog(context, content, callback, null);
    }

    /**
     * The negative button can be hidden here, yet the negative callback still runs when the dialog
     * is cancelled.
     */
    public static void alertMakeSureDialog(Context context, String content, boolean showNegativeButton, AlertMakeSureDialogCallback callback,NegativeButtonClickCallback callback1){
        alertMakeSureDialog(context,false, StringUtils.getString(R.string.call_tip), content,true, StringUtils.getString(R.string.ok), showNegativeButton,StringUtils.getString(R.string.cancel), callback, callback1);
    }

    /**
     * Custom button labels, both buttons shown, and no negative callback.
     */
    public static void alertMakeSureDialog(Context context, String content, String positiveButtonText, String negativeButtonText, AlertMakeSureDialogCallback callback){
        alertMakeSureDialog(context, content, positiveButtonText, true, negativeButtonText, true, callback, null);
    }

    public static void alertMakeSureDialog(Context context, String content, AlertMakeSureDialogCallback callback, NegativeButtonClickCallback callback1){
        alertMakeSureDialog(context, content, StringUtils.getString(R.string.ok), true,StringUtils.getString(R.string.cancel), true, callback, callback1);
    }

    /**
     * The title is always the call_tip string and islef is false in this path.
     */
    public static void alertMakeSureDialog(Context context, String content, String positiveButtonText, boolean showPositiveButton, String negativeButtonText,boolean showNegativeButton, AlertMakeSureDialogCallback callback, NegativeButtonClickCallback callback1){
        alertMakeSureDialog(context,false,StringUtils.getString(R.string.call_tip) ,content, showPositiveButton, positiveButtonText, showNegativeButton, negativeButtonText, callback, callback1);
    }

    public static void alertMakeSureDialog(Context context, String title, String content, AlertMakeSureDialogCallback callback, NegativeButtonClickCallback callback1){
        alertMakeSureDialog(context,false, title, content,true, StringUtils.getString(R.string.ok), true, StringUtils.getString(R.string.cancel), callback, callback1);
    }

    /**
     * Runs on a positive click before the dialog is dismissed.
     */
    public interface AlertMakeSureDialogCallback{
        public void onPositiveButtonClick();
    }

    /**
     * Runs on a negative click and also when the dialog is cancelled, e.g. by the back key, so
     * implementations must expect both paths.
     */
    public interface NegativeButtonClickCallback{
        public void onNegativeButtonClick();
    }


    /**
     * islef goes to WheelView for both the title and the body view. When a show flag is false that
     * button is not added and its text is ignored.
     */
    public static void alertMakeSureDialog(Context context,boolean islef, String title, String content, boolean showPositiveButton, String positiveButtonText, boolean showNegativeButton, String negativeButtonText, final AlertMakeSureDialogCallback alertMakeSureDialogCallback, final NegativeButtonClickCallback negativeButtonClickCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        View titleView= WheelView.getTextTitle(context,title,islef);
        dialog.setCustomTitle(titleView);//设置自定义标题样式

        View dialogLayout=WheelView.getTextContent(context,twoStr,content,islef);
        dialog.setView(dialogLayout);
        final Window window = dialog.getWindow();

        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.flow_lin_bg));

        if (showPositiveButton) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(alertMakeSureDialogCallback != null){
                                alertMakeSureDialogCallback.onPositiveButtonClick();
                            }
                            dialog.dismiss();
                        }
                    });
        }
        if (showNegativeButton) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(negativeButtonClickCallback != null){
                        negativeButtonClickCallback.onNegativeButtonClick();
                    }
                    dialog.dismiss();
                }
            });
        }

        // Cancelling counts as a negative action; a button's dismiss() does not fire this
        // listener, so the negative callback runs once per close.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
            @Override
            public void onCancel(DialogInterface dialog) {
                if(negativeButtonClickCallback != null){
                    negativeButtonClickCallback.onNegativeButtonClick();
                }
            }

        });

        dialog.show();
        // The width is changed only after show(): 80% of getScreenHeight in landscape, 70% of
        // getScreenWidth in portrait. The division truncates first, so a width of 1080 gives
        // 1080/10*7 = 756, and 1085 gives 108*7 = 756 as well.
        WindowManager.LayoutParams lp = window.getAttributes();
        int numbers = context.getResources().getConfiguration().orientation;
        if(numbers== Configuration.ORIENTATION_LANDSCAPE){//横屏的宽高刚好是显示区域的反向
            lp.width = WheelView.getScreenHeight(context)/10*8;
        }else {
            lp.width = WheelView.getScreenWidth(context)/10*7;
        }
        window.setAttributes(lp);
    }



    /**
     * Built like the ten-argument alertMakeSureDialog, but the body is a Spanned from
     * getTextContents and the portrait width is 80% instead of 70%.
     */
    public static void alertSpannedDialog(Context context, boolean islef, String title, Spanned content, boolean showPositiveButton, String positiveButtonText, boolean showNegativeButton, String negativeButtonText, final AlertMakeSureDialogCallback alertMakeSureDialogCallback, final NegativeButtonClickCallback negativeButtonClickCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        View titleView= WheelView.getTextTitle(context,title,islef);
        dialog.setCustomTitle(titleView);
        // A touch outside no longer cancels, but the back key still can, and that still runs the
        // negative callback.
        dialog.setCanceledOnTouchOutside(false);
        View dialogLayout=WheelView.getTextContents(context,twoStr,content,islef);
        dialog.setView(dialogLayout);
        final Window window = dialog.getWindow();

        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.flow_lin_bg));

        if (showPositiveButton) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, (dialogInterface, which) -> {
                if(alertMakeSureDialogCallback != null){
                    alertMakeSureDialogCallback.onPositiveButtonClick();
                }
                dialogInterface.dismiss();
            });
        }
        if (showNegativeButton) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, (dialogInterface, which) -> {
                if(negativeButtonClickCallback != null){
                    negativeButtonClickCallback.onNegativeButtonClick();
                }
                dialogInterface.dismiss();
            });
        }

        dialog.setOnCancelListener(dialogInterface -> {
            if(negativeButtonClickCallback != null){
                negativeButtonClickCallback.onNegativeButtonClick();
            }
        });

        dialog.show();
        WindowManager.LayoutParams lp = window.getAttributes();
        int numbers = context.getResources().getConfiguration().orientation;
        if(numbers== Configuration.ORIENTATION_LANDSCAPE){//横屏的宽高刚好是显示区域的反向
            lp.width = WheelView.getScreenHeight(context)/10*8;
        }else {
            lp.width = WheelView.getScreenWidth(context)/10*8;
        }
        window.setAttributes(lp);
    }
}
