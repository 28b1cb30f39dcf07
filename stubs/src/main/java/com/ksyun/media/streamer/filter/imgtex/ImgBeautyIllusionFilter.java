// Stand-in for the KSY streamer's ImgBeautyIllusionFilter (美颜：梦幻), a plain filter object.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautyIllusionFilter extends ImgTexFilter {
    public ImgBeautyIllusionFilter(GLRender glRender) {
        super(glRender);
    }
}
