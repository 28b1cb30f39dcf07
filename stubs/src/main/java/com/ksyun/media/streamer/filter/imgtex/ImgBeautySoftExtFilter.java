// Stand-in for the KSY streamer's ImgBeautySoftExtFilter (美颜：柔肤增强), a plain filter object.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautySoftExtFilter extends ImgTexFilter {
    public ImgBeautySoftExtFilter(GLRender glRender) {
        super(glRender);
    }
}
