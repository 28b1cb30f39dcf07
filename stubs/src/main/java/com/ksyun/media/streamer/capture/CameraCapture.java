// Stand-in for the KSY streamer's CameraCapture: no camera here, so it holds only parameters set on it.
package com.ksyun.media.streamer.capture;

import android.hardware.Camera;

public class CameraCapture {
    private Camera.Parameters parameters;

    public Camera.Parameters getCameraParameters() {
        return parameters;
    }

    public void setCameraParameters(Camera.Parameters parameters) {
        this.parameters = parameters;
    }
}
