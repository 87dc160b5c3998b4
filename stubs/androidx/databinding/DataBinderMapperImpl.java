package androidx.databinding;

/**
 * Stand-in for the mapper that the data binding compiler generates for an app: the app's own
 * mapper, with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ir.welratix.hodhod.DataBinderMapperImpl());
    }
}
