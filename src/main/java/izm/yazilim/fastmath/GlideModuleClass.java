package izm.yazilim.fastmath;

import com.bumptech.glide.module.AppGlideModule;

//Glide kütüphanesini ayarlama sınıfı
public class GlideModuleClass extends AppGlideModule {
}
