package cn.lanratra.sdk.common;

import java.util.Observable;

/**
 * TiSDK's start observers. Each notifyObservers call marks the state changed first, so every added
 * observer is told every time.
 */
public class TiInitObservable extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
