package br.com.alvonia.easylayer.codescanner;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The camera scan screen held in portrait (declared so in the manifest).
 */
public class PortraitCaptureActivity extends CaptureActivity {
}
