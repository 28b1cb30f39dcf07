/*
 * Holds the home banner reply as a list of slides, each with a name, a picture reference and a
 * click url, all kept as Strings.
 */
package com.rennorex.android.bean;

import java.util.List;

/**
 * Home banner slides; the click url may be empty.
 */
public class HomeBannerBean extends BaseRespBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String name;
        private String bannerPic;
        /**
         * Read as text with no check here; both null and empty need handling before the url is
         * used.
         */
        private String clickUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBannerPic() {
            return bannerPic;
        }

        public void setBannerPic(String bannerPic) {
            this.bannerPic = bannerPic;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }
    }
}
