// Stand-in for the KSY streamer's ImgTexFilter: an image filter bound to a GLRender (a plain object here).
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgTexFilter extends ImgTexFilterBase {
    protected final GLRender glRender;

    public ImgTexFilter(GLRender glRender) {
        this.glRender = glRender;
    }
}
