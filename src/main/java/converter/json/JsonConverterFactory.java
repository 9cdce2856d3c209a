/*
 * Retrofit converter factory backed by a Moshi instance. For each request or response type it asks
 * Moshi for an adapter keyed by the type and by the JsonQualifier annotations present. It then
 * wraps that adapter in a JsonRequestBodyConverter or a JsonResponseBodyConverter.
 */
package converter.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    /**
     * Moshi instance that supplies every adapter, shared by both converter directions.
     */
    public final Moshi builder;
    /**
     * All three flags are final and false, so the wrapping steps below leave Moshi's adapter as
     * returned.
     */
    public final boolean lenient = false;
    public final boolean nullSafe = false;
    public final boolean failOnUnknown = false;

    public JsonConverterFactory(Moshi adapterRegistry) {
        this.builder = adapterRegistry;
    }

    public static Set<? extends Annotation> qualifiers(Annotation[] annotations) {
        LinkedHashSet linkedHashSet = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (linkedHashSet == null) {
                    linkedHashSet = new LinkedHashSet();
                }
                linkedHashSet.add(annotation);
            }
        }
        return linkedHashSet != null ? Collections.unmodifiableSet(linkedHashSet) : Collections.emptySet();
    }

    @Override // retrofit2.Converter.Factory
    public Converter requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Qualifiers are taken from the parameter annotations only; methodAnnotations is not
        // consulted.
        JsonAdapter adapter = this.builder.adapter(type, qualifiers(annotations), null);
        if (this.nullSafe) {
            adapter = adapter.nullSafe();
        }
        if (this.lenient) {
            adapter = adapter.lenient();
        }
        if (this.failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override // retrofit2.Converter.Factory
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        JsonAdapter adapter = this.builder.adapter(type, qualifiers(annotations), null);
        if (this.nullSafe) {
            adapter = adapter.nullSafe();
        }
        if (this.lenient) {
            adapter = adapter.lenient();
        }
        if (this.failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        return new JsonResponseBodyConverter<>(adapter);
    }
}
