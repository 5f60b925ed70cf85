/*
 * Stores beauty, face-shape, filter and hair slider settings in the app-private shared preferences
 * file "TI_SDK_SP", with one key per setting. The file is opened once, from the context that the
 * TiSDK instance returns when this object is built. Each setter writes with apply(), so getters
 * see the new value at once while the disk write finishes in the background. Each getter returns a
 * fixed default until its setter is first called, and no value is range-checked, so any int given
 * is stored and returned as is.
 */
package cn.lanratra.sdk.common;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lanratra.sdk.TiSDK;
import cn.lanratra.sdk.bean.TiFilterEnum;
import cn.lanratra.sdk.bean.TiHairEnum;

public class TiBeautyPreferences {

    /**
     * Handle to "TI_SDK_SP"; every getter and setter goes through it, so instances built on the
     * same context read and write the same stored values.
     */
    private SharedPreferences preferences;

    public TiBeautyPreferences() {
        // MODE_PRIVATE keeps the file readable only by this app; the TiSDK context must already be
        // available here, because every later call uses the handle made now.
        preferences = TiSDK.getInstance().getContext().getSharedPreferences("TI_SDK_SP", Context.MODE_PRIVATE);
    }

    /******************************* SYSTEM BEAUTY *******************************/
    public void setBeautyEnable(boolean beautyEnable) {
        // apply() returns without waiting for the disk and reports no failure; the value is in
        // memory as soon as it returns, and the other setters behave the same way.
        preferences.edit().putBoolean("beautyEnable", beautyEnable).apply();
    }

    public boolean isBeautyEnable() {
        // Enabled by default: a fresh install reports true until setBeautyEnable(false) is stored.
        return preferences.getBoolean("beautyEnable", true);
    }

    public void setSkinWhiting(int skinWhiting) {
        preferences.edit().putInt("skinWhiting", skinWhiting).apply();
    }

    public int getSkinWhiting() {
        // Example: before any setSkinWhiting call this returns 70; after setSkinWhiting(30) it
        // returns 30, also after a restart once apply has reached the disk.
        return preferences.getInt("skinWhiting", 70);
    }

    public void setSkinBlemishRemoval(int skinBlemishRemoval) {
        preferences.edit().putInt("skinBlemishRemoval", skinBlemishRemoval).apply();
    }

    public int getSkinBlemishRemoval() {
        return preferences.getInt("skinBlemishRemoval", 70);
    }

    public void setSkinSaturation(int skinSaturation) {
        preferences.edit().putInt("skinSaturation", skinSaturation).apply();
    }

    public int getSkinSaturation() {
        return preferences.getInt("skinSaturation", 0);
    }

    public void setSkinTenderness(int skinTenderness) {
        preferences.edit().putInt("skinTenderness", skinTenderness).apply();
    }

    public int getSkinTenderness() {
        return preferences.getInt("skinTenderness", 40);
    }

    public void setSkinBrightness(int skinBrightness) {
        preferences.edit().putInt("skinBrightness", skinBrightness).apply();
    }

    public int getSkinBrightness() {
        return preferences.getInt("skinBrightness", 0);
    }

    public void setSkinSharpness(int skinSharpness) {
        preferences.edit().putInt("skinSharpness", skinSharpness).apply();
    }

    public int getSkinSharpness() {
        return preferences.getInt("skinSharpness", 60);
    }

    public void setTrimEnable(boolean trimEnable) {
        preferences.edit().putBoolean("trimEnable", trimEnable).apply();
    }

    public boolean isTrimEnable() {
        // trimEnable is a switch separate from beautyEnable and also defaults to true; nothing
        // here combines the two.
        return preferences.getBoolean("trimEnable", true);
    }

    public void setEyeMagnifying(int eyeMagnifyingProgress) {
        preferences.edit().putInt("eyeMagnifying", eyeMagnifyingProgress).apply();
    }

    public int getEyeMagnifying() {
        return preferences.getInt("eyeMagnifying", 60);
    }

    public void setChinSlimming(int chinSlimmingProgress) {
        preferences.edit().putInt("chinSlimming", chinSlimmingProgress).apply();
    }

    public int getChinSlimming() {
        return preferences.getInt("chinSlimming", 60);
    }

    public void setJawTransforming(int jawTransforming) {
        preferences.edit().putInt("jawTransforming", jawTransforming).apply();
    }

    public int getJawTransforming() {
        return preferences.getInt("jawTransforming", 0);
    }

    public void setForeheadTransforming(int foreheadTransforming) {
        preferences.edit().putInt("foreheadTransforming", foreheadTransforming).apply();
    }

    public int getForeheadTransforming() {
        return preferences.getInt("foreheadTransforming", 0);
    }

    public void setMouthTransforming(int mouthTransforming) {
        preferences.edit().putInt("mouthTransforming", mouthTransforming).apply();
    }

    public int getMouthTransforming() {
        return preferences.getInt("mouthTransforming", 0);
    }

    public void setNoseMinifying(int noseMinifying) {
        preferences.edit().putInt("noseMinifying", noseMinifying).apply();
    }

    public int getNoseMinifying() {
        return preferences.getInt("noseMinifying", 0);
    }

    public void setTeethWhitening(int progress) {
        preferences.edit().putInt("teethWhitening", progress).apply();
    }

    public int getTeethWhitening() {
        return preferences.getInt("teethWhitening", 0);
    }

    public void setFaceNarrowing(int progress) {
        preferences.edit().putInt("faceNarrowing", progress).apply();
    }

    public int getFaceNarrowing() {
        // Defaults differ per slider: most shape values start at 0, while faceNarrowing starts at
        // 15 and eye magnifying and chin slimming start at 60.
        return preferences.getInt("faceNarrowing", 15);
    }

    public void setEyeSpacing(int eyeSpacing) {
        preferences.edit().putInt("eyeSpacing", eyeSpacing).apply();
    }

    public int getEyeSpacing() {
        return preferences.getInt("eyeSpacing", 0);
    }

    public void setNoseElongating(int noseElongating) {
        preferences.edit().putInt("noseElongating", noseElongating).apply();
    }

    public int getNoseElongating() {
        return preferences.getInt("noseElongating", 0);
    }

    public void setEyeCorners(int eyeCorners) {
        preferences.edit().putInt("eyeCorners", eyeCorners).apply();
    }

    public int getEyeCorners() {
        return preferences.getInt("eyeCorners", 0);
    }

    /******************************* FILTER *******************************/

    public void setFilterValue(TiFilterEnum filterEnum, int value) {
        // The key is the enum constant's name(), so renaming a constant makes its stored value
        // unreachable and the getter falls back to 100; filter and hair keys share one key space
        // with the other settings in this file.
        preferences.edit().putInt(filterEnum.name(), value).apply();
    }

    public int getFilterValue(TiFilterEnum filterEnum) {
        // An unadjusted filter reports 100, not 0.
        return preferences.getInt(filterEnum.name(), 100);
    }


    /******************************* HAIR *******************************/


    public void setHairValue(TiHairEnum tiHairEnum, int value) {
        preferences.edit().putInt(tiHairEnum.name(), value).apply();
    }

    public int getHairValue(TiHairEnum tiHairEnum) {
        // Same scheme as the filter values: the key is the constant's name() and the default is
        // 100.
        return preferences.getInt(tiHairEnum.name(), 100);
    }

}
