package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: DataBindingUtil looks up every module's
 * layouts through this merged mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * One generated mapper per module; layouts of a module left out here get no generated binding.
     */
    DataBinderMapperImpl() {
        addMapper(new com.example.module_haq_qian_ming.DataBinderMapperImpl());
        addMapper(new com.example.module_setting.DataBinderMapperImpl());
        addMapper(new com.example.module_user.DataBinderMapperImpl());
    }
}
