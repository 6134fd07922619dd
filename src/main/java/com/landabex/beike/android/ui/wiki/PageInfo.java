package com.landabex.beike.android.ui.wiki;

import java.io.Serializable;

/**
 * The page SinglePageWebActivity shows, passed in its intent extra "extra_serial_page_info".
 * A null or empty title lets the page's own title show; summary is the text that sharing sends.
 */
public class PageInfo implements Serializable {
    public String url;
    public String title;
    public String summary;
    public boolean enableRefresh;
    public boolean showShare;
}
