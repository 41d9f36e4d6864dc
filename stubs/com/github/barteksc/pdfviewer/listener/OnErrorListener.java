// Replacement for the PDF viewer library (com.github.barteksc:android-pdf-viewer, not served):
// called when the document cannot be opened or rendered.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
