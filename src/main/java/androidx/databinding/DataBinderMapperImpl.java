package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}; an app build
 * generates it with the app's mapper, which collects the library mappers. The player's mapper stands here until the
 * app's own joins the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welnefen.bbtvplayer.DataBinderMapperImpl());
  }
}
