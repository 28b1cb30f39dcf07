// Stand-in for the KSY streamer's ImgBeautySoftFilter (美颜：柔肤), a plain filter object.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautySoftFilter extends ImgTexFilter {
    public ImgBeautySoftFilter(GLRender glRender) {
        super(glRender);
    }
}
