// Stand-in for androidx.databinding.DataBinderMapperImpl, the merged mapper the data-binding compiler
// generates into each app (no binding compiler runs here): it chains the app's own mapper.
package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app's mapper and, through it, its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tool.android.reseauxmobiles.DataBinderMapperImpl());
    }
}
