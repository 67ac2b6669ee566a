package app.mapping;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.nerenaapps.in.calendar.R;

import java.io.File;

import lib.shared.app.helper.StringUtils;

/**
 * Shows an event's associator: a picture file, a colour (a decimal int), or the no-image frame
 * for "/empty", a missing file or the calendar country's icon, which this screen does not draw.
 */
public class AssociatorImageLoader {

  public static void load(Context context, String associator, ImageView imageView) {
    if (associator != null && StringUtils.isNotCountry(associator) && !StringUtils.isFilePath(associator)) {
      imageView.setImageDrawable(null);
      imageView.setBackgroundColor(Integer.parseInt(associator));
    } else if (associator != null && StringUtils.isFilePath(associator) && new File(associator).exists()) {
      imageView.setImageBitmap(BitmapFactory.decodeFile(associator));
    } else {
      imageView.setImageResource(R.drawable.no_image);
    }
  }
}
