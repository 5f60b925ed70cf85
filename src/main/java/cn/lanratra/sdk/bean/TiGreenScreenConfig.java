/*
 * Holds the green-screen list loaded from the saved config and finds items by exact name for the
 * download flow.
 */
package cn.lanratra.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TiGreenScreenConfig {
    private List<TiGreenScreen> greenScreens;

    public List<TiGreenScreen> getGreenScreens() {
        return greenScreens;
    }

    public void setGreenScreens(List<TiGreenScreen> greenScreens) {
        this.greenScreens = greenScreens;
    }

    public void addItem(TiGreenScreen tiGreenScreen) {
        // Adding to an unset list does nothing; no list is created.
        if (greenScreens != null) {
            greenScreens.add(tiGreenScreen);
        }
    }

    public TiGreenScreen findGreenScreen(String name) {
        // Returns the first item with an equal name, or null if none matches. A null list or a
        // null name throws NullPointerException.
        for (TiGreenScreen tiGreenScreen : greenScreens) {
            if (name.equals(tiGreenScreen.getName())) {
                return tiGreenScreen;
            }
        }
        return null;
    }
}
