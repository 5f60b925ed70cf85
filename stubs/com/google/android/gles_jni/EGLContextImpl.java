package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL context handle. Android's own class makes a native GL object when
 * it is built, which fails off a device; this one holds no GL.
 */
public class EGLContextImpl extends EGLContext {

    public EGLContextImpl(long handle) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
