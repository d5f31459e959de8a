/*
 * Renders every page of one asset PDF to a bitmap while the screen is created and stacks the pages
 * in the pages layout. The whole document is read and drawn at once inside onCreate, with no
 * paging or background work.
 */
package com.study.physicsnotesclass11;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;

/**
 * Shows every page of the PDF at the "filePath" extra, a path in the app's assets, one below the
 * other, with the "fileDisplayName" extra as the title. A file that can't be read closes the
 * screen with a message.
 */
public class OpenPdf extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_pdf);
        String fileDisplayName = getIntent().getStringExtra("fileDisplayName");
        setTitle(fileDisplayName);

        LinearLayout pages = findViewById(R.id.pages);
        // Must run before PDDocument.load, which depends on the resources it loads.
        PDFBoxResourceLoader.init(getApplicationContext());
        // The document is closed on leaving the block, after all pages are drawn or when reading
        // fails; a path with no asset throws an IOException here.
        try (PDDocument document = PDDocument.load(getAssets().open(getIntent().getStringExtra("filePath")))) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView page = new ImageView(this);
                // Lets the view take the bitmap's aspect ratio instead of a fixed height.
                page.setAdjustViewBounds(true);
                page.setImageBitmap(renderer.renderImage(i));
                pages.addView(page);
            }
        } catch (IOException e) {
            Toast.makeText(this, "Could not open " + fileDisplayName, Toast.LENGTH_LONG).show();
            // Pages drawn before a failure are dropped with the screen.
            finish();
        }
    }
}
