/*
 * Gathers the creation of the app's dialog types behind static methods, so callers obtain a dialog
 * without building it themselves. Every method except the withdrawal one calls a no-argument
 * constructor and so returns a new instance per call.
 */
package com.rennorex.android.utils;

import com.rennorex.android.widget.dialog.AnchorIntroduceDialog;
import com.rennorex.android.widget.dialog.ChatLiveDialog;
import com.rennorex.android.widget.dialog.ChosePicDialog;
import com.rennorex.android.widget.dialog.GivingGiftDialog;
import com.rennorex.android.widget.dialog.SettingPassworAndCoinDialog;
import com.rennorex.android.widget.dialog.ShareLiveDialog;
import com.rennorex.android.widget.dialog.ShowIdcardSampleDialog;
import com.rennorex.android.widget.dialog.SingleChoiceDialog;
import com.rennorex.android.widget.dialog.WithdrawHahaCoinDialog;

/**
 *  款式对话框的 工厂类
 */
public class DialogUitls {

    /**
     * Each call builds a new dialog, so nothing is shared between callers.
     */
    public static ShareLiveDialog createShareLiveDialog(){
        return new ShareLiveDialog();
    }

    public static ChatLiveDialog createChatLiveDialog(){
        return new ChatLiveDialog();
    }

    public static AnchorIntroduceDialog createAnchorIntroduceDialog(){
        return new AnchorIntroduceDialog();
    }

    public static GivingGiftDialog createGivingGiftDialog() {
        return new GivingGiftDialog();
    }

    public static ShowIdcardSampleDialog createShowIdcardSampleDialog(){
        return new ShowIdcardSampleDialog();
    }

    public static ChosePicDialog createChosePicDialog(){
        return new ChosePicDialog();
    }

    /**
     * Passes the amount string to WithdrawHahaCoinDialog.getInstance instead of a constructor, so
     * whether a new instance comes back depends on that method.
     */
    public static WithdrawHahaCoinDialog creatWithdrawHahaCoinDialog(String  moeny){
        return WithdrawHahaCoinDialog.getInstance(moeny);
    }

    public static SettingPassworAndCoinDialog createSettingPassworAndCoinDialog(){
        return new SettingPassworAndCoinDialog();
    }

    public static SingleChoiceDialog createSingleChoiceDialog(){
        return new SingleChoiceDialog();
    }

}
