// Stand-in for the KSY streamer's ImgBeautySkinWhitenFilter (美颜：美白), a plain filter object.
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgBeautySkinWhitenFilter extends ImgTexFilter {
    public ImgBeautySkinWhitenFilter(GLRender glRender) {
        super(glRender);
    }
}
