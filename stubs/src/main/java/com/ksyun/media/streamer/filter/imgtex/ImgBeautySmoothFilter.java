// Stand-in for the KSY streamer's ImgBeautySmoothFilter (美颜：磨皮), a plain filter object.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautySmoothFilter extends ImgTexFilter {
    public ImgBeautySmoothFilter(GLRender glRender) {
        super(glRender);
    }
}
