// Stand-in for the KSY streamer's ImgBeautyDenoiseFilter (美颜：降噪), a plain filter object.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautyDenoiseFilter extends ImgTexFilter {
    public ImgBeautyDenoiseFilter(GLRender glRender) {
        super(glRender);
    }
}
