// Stand-in for the KSY streamer's ImgTexFilterMgt: keeps the filters in effect (nothing is rendered).
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImgTexFilterMgt {
    private List<ImgTexFilter> filters = Collections.emptyList();
    private ImgTexFilterBase.OnErrorListener onErrorListener;

    /** 按类型设置内置美颜滤镜：0 关闭，16~22 见各 ImgBeauty*Filter，其他类型不变。 */
    public void setFilter(GLRender glRender, int type) {
        ImgTexFilter filter;
        switch (type) {
            case 0:
                filters = Collections.emptyList();
                return;
            case 16: filter = new ImgBeautySoftFilter(glRender); break;
            case 17: filter = new ImgBeautySkinWhitenFilter(glRender); break;
            case 18: filter = new ImgBeautyIllusionFilter(glRender); break;
            case 19: filter = new ImgBeautyDenoiseFilter(glRender); break;
            case 20: filter = new ImgBeautySmoothFilter(glRender); break;
            case 21: filter = new ImgBeautySoftExtFilter(glRender); break;
            case 22: filter = new ImgBeautySoftSharpenFilter(glRender); break;
            default:
                return;
        }
        filters = Collections.singletonList(filter);
    }

    public void setFilter(List<? extends ImgTexFilter> list) {
        filters = new ArrayList<ImgTexFilter>(list);
    }

    /**
     * The listener is only stored and never called in this stub, whereas the KSY filter manager
     * reports filter errors through it.
     */
    public void setOnErrorListener(ImgTexFilterBase.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** 测试用：当前生效的滤镜。 */
    public List<ImgTexFilter> getFilter() {
        return filters;
    }
}
