package izm.yazilim.fastmath;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

//Glide kütüphanesini ayarlama sınıfı
@GlideModule
public class GlideModuleClass extends AppGlideModule {
}
