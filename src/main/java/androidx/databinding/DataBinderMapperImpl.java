package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}.
 * The class is not in databinding-runtime: the app build generates it, so here it is written by hand.
 * The app's mapper collects the library packages' mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welnefen.bugaboolite.DataBinderMapperImpl());
  }
}
