import com.vicpin.butcherknife.annotation.BindBool;
import com.vicpin.butcherknife.annotation.BindDate;
import com.vicpin.butcherknife.annotation.BindImage;
import com.vicpin.butcherknife.annotation.BindText;
import com.vicpin.butcherknife.annotation.CornerType;

import java.io.File;

/**
 * Class:  Profile
 * <p/>
 * Example caller: one field for each annotation, some members given and the rest left to their defaults.
 * Ids are plain ints here, where an app would use its R.id values.
 */
public class Profile {
    @BindText(id = 1, isHtml = true) String name;
    @BindBool(id = 2, observeChanges = true) boolean subscribed;
    @BindDate(id = 3, format = 4) long birthday;
    @BindImage(id = 5, isFile = true, cornerType = CornerType.TOP_LEFT, cornerRadius = 8) File avatar;
}
