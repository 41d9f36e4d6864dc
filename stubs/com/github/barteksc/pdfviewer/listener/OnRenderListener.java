// Replacement for the PDF viewer library (com.github.barteksc:android-pdf-viewer, not served):
// called when the document's pages are first rendered.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
