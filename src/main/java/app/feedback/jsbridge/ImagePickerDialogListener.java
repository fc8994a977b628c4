/*
 * Handles the item chosen in a picker dialog: item 0 starts a camera capture into a newly named
 * file, and item 1 opens the gallery picker. Each branch records its request on the owning
 * ImagePicker and launches only when the picker's context is an Activity. The pick listener hears
 * onPickStarted only after a launch, and only if one is set.
 */
package app.feedback.jsbridge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import app.feedback.util.HashUtil;
import titlebar.StorageDirs;

import java.io.File;

public class ImagePickerDialogListener implements DialogInterface.OnClickListener {
	public final ImagePicker owner;

	public ImagePickerDialogListener(ImagePicker owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = null;
        switch (which) {
			case 0:
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File file = new File(StorageDirs.getImageDir());
				ImagePicker.setImageDir(owner, file);
				// The path is stored on the owner so that the EXTRA_OUTPUT below points the camera
				// at this same file.
				ImagePicker.setImagePath(owner, StorageDirs.getImageDir() + File.separator + HashUtil.hash("" + System.currentTimeMillis()));
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImagePicker.getImagePath(owner))));
				// The stored request id (0 or 1) differs from the activity request codes used to
				// launch (4001 camera, 4002 gallery).
				ImagePicker.setRequest(owner, 0, intent);
				if (ImagePicker.getContext(owner) instanceof Activity) {
					((Activity) ImagePicker.getContext(owner)).startActivityForResult(intent, 4001);
					if (ImagePicker.getPickListener(owner) == null) {
						return;
					}
				} else {
					return;
				}
				break;
			case 1:
				intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				ImagePicker.setRequest(owner, 1, intent);
				if (!(ImagePicker.getContext(owner) instanceof Activity)) {
					return;
				}
				((Activity) ImagePicker.getContext(owner)).startActivityForResult(intent, 4002);
				if (ImagePicker.getPickListener(owner) == null) {
					return;
				}
				break;
			// Any other item launches nothing and notifies no listener.
			default:
				return;
		}
        ImagePicker.getPickListener(owner).onPickStarted();
	}
}
