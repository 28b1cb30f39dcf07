// Stand-in for the KSY streamer's ImgTexFilterBase: the base of the image filters.
package com.ksyun.media.streamer.filter.imgtex;

public abstract class ImgTexFilterBase {

    public interface OnErrorListener {
        void onError(ImgTexFilterBase filter, int errno);
    }
}
