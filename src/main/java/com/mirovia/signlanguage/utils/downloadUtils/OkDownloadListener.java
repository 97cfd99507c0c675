/*
 * Receives a download's end cause and its progress as a percentage.
 */
package com.mirovia.signlanguage.utils.downloadUtils;

import com.liulishuo.okdownload.core.cause.EndCause;

public interface OkDownloadListener {
    void IsFinish(EndCause cause);

    void getProcess(float percentage);
}
