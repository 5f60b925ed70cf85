package cn.lanratra.sdk;

import android.support.annotation.Keep;

import cn.lanratra.sdk.bean.TiFilterEnum;
import cn.lanratra.sdk.bean.TiRockEnum;

@Keep
public class TiSDKManagerBuilder {

    private TiSDKManager tiSDKManager;

    public TiSDKManagerBuilder() {
        tiSDKManager = new TiSDKManager();
    }

    public TiSDKManager build() {
        return tiSDKManager;
    }

    public TiSDKManagerBuilder setBeautyEnable(boolean enable) {
        tiSDKManager.setBeautyEnable(enable);
        return this;
    }

    public TiSDKManagerBuilder setSkinWhitening(int progress) {
        tiSDKManager.setSkinWhitening(progress);
        return this;
    }

    public TiSDKManagerBuilder setSkinBlemishRemoval(int progress) {
        tiSDKManager.setSkinBlemishRemoval(progress);
        return this;
    }

    public TiSDKManagerBuilder setSkinSaturation(int progress) {
        tiSDKManager.setSkinSaturation(progress);
        return this;
    }

    public TiSDKManagerBuilder setSkinTenderness(int progress) {
        tiSDKManager.setSkinTenderness(progress);
        return this;
    }

    public TiSDKManagerBuilder setFilterEnum(TiFilterEnum tiFilterEnum) {
        tiSDKManager.setFilterEnum(tiFilterEnum);
        return this;
    }

    public TiSDKManagerBuilder setRockEnum(TiRockEnum tiRockEnum) {
        tiSDKManager.setRockEnum(tiRockEnum);
        return this;
    }
}
