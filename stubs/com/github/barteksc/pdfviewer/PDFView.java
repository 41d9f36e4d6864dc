// Replacement for the PDF viewer library (com.github.barteksc:android-pdf-viewer, not served):
// a scrolling column of the document's pages, rendered with Apache PDFBox (pure Java; Android's
// PdfRenderer needs the native pdfium, which does not run on this host).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;

public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int spacing;
        private OnRenderListener onRender;
        private OnErrorListener onError;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * Ignored here, as is enableDoubletap; in the library these turn page swiping and
         * double-tap zoom on or off.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        /**
         * Renders all pages at once on the calling thread here, unlike the library, which decodes
         * and renders them in the background.
         */
        public void load() {
            pages.removeAllViews();
            try (PDDocument document = Loader.loadPDF(file)) {
                PDFRenderer renderer = new PDFRenderer(document);
                float width = 0f, height = 0f;
                for (int i = 0; i < document.getNumberOfPages(); i++) {
                    BufferedImage page = renderer.renderImage(i);
                    Bitmap bitmap = Bitmap.createBitmap(page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth()),
                            page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Applied as pixels here; the library takes spacing in density-independent
                    // pixels.
                    params.bottomMargin = spacing;
                    pages.addView(image, params);
                    if (i == 0) {
                        width = page.getWidth();
                        height = page.getHeight();
                    }
                }
                if (onRender != null) onRender.onInitiallyRendered(document.getNumberOfPages(), width, height);
            } catch (Exception e) {
                if (onError != null) onError.onError(e);
            }
        }
    }
}
