/*
 * Abstracts platform-side actions, ad display and exit among them, behind one implementable
 * interface.
 */
package com.velnodex.platforms;

public interface PlatformResolver {
    void showAd(final boolean show);

    void hideAd(final boolean hide);


    void zan();

    void showCp();

    void ask();

    void qiuzan();

    void exit();


}
