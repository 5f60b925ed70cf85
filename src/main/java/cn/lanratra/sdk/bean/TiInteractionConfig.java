/*
 * Holds the interaction list from the saved config and finds entries by exact name.
 */
package cn.lanratra.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TiInteractionConfig {
    private List<TiInteraction> interactions;

    public List<TiInteraction> getInteractions() {
        return interactions;
    }

    public void setInteractions(List<TiInteraction> interactions) {
        this.interactions = interactions;
    }

    public void addItem(TiInteraction tiInteraction) {
        // If the list is null the item is dropped, because no list is created here.
        if (interactions != null) {
            interactions.add(tiInteraction);
        }
    }

    public TiInteraction findInteraction(String name) {
        // First match wins, so with duplicate names only the earliest entry is found. A null list
        // or a null name throws NullPointerException.
        for (TiInteraction tiInteraction : interactions) {
            if (name.equals(tiInteraction.getName())) {
                return tiInteraction;
            }
        }
        return null;
    }
}
