package androidx.databinding;

/**
 * The application's merged mapper, which DataBindingUtil loads by this name: it hands each layout
 * to the application module's mapper (com.dortano.haoban2), which collects every module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dortano.haoban2.DataBinderMapperImpl());
  }
}
