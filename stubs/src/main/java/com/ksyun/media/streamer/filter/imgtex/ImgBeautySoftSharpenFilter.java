// Stand-in for the KSY streamer's ImgBeautySoftSharpenFilter (美颜：柔肤锐化), a plain filter object.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautySoftSharpenFilter extends ImgTexFilter {
    public ImgBeautySoftSharpenFilter(GLRender glRender) {
        super(glRender);
    }
}
