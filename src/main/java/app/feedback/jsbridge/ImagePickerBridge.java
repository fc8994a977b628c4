/*
 * Picker listener that only keeps a reference to its owning ImagePicker.
 */
package app.feedback.jsbridge;

import app.feedback.picker.PickerListener;

public class ImagePickerBridge implements PickerListener {

	public final ImagePicker owner;

	public ImagePickerBridge(ImagePicker owner) {
		this.owner = owner;
	}
}
