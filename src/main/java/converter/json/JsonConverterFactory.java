package converter.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import json.AdapterQualifier;
import json.AdapterRegistry;
import json.FailOnUnknownAdapter;
import json.JsonTypeAdapter;
import json.LenientAdapter;
import json.NullSafeAdapter;

import net.ResponseBody;

import rest.Converter;
import rest.RestClient;

/**
 * Builds request and response converters from adapters looked up in the registry by type and
 * qualifier annotations.
 */
public final class JsonConverterFactory extends Converter.Factory {
    public final AdapterRegistry builder;
    public final boolean lenient = false;
    public final boolean nullSafe = false;
    public final boolean failOnUnknown = false;

    public JsonConverterFactory(AdapterRegistry adapterRegistry) {
        this.builder = adapterRegistry;
    }

    public static Set<? extends Annotation> qualifiers(Annotation[] annotations) {
        // Created only once a qualifier is found, so the usual case with no qualifiers allocates
        // nothing.
        LinkedHashSet linkedHashSet = null;
        for (Annotation annotation : annotations) {
            // Only annotations whose own type is marked with AdapterQualifier count. All others
            // are ignored.
            if (annotation.annotationType().isAnnotationPresent(AdapterQualifier.class)) {
                if (linkedHashSet == null) {
                    linkedHashSet = new LinkedHashSet();
                }
                linkedHashSet.add(annotation);
            }
        }
        // Keeps the annotation order. Callers get a read-only set, which is empty when nothing
        // matched.
        return linkedHashSet != null ? Collections.unmodifiableSet(linkedHashSet) : Collections.emptySet();
    }

    @Override // rest.Converter.Factory
    public Converter requestBodyConverter(Type type, Annotation[] annotations) {
        JsonTypeAdapter adapter = this.builder.adapterFor(type, qualifiers(annotations), null);
        // Each wrapper encloses the previous one, so the last one applied sits outermost.
        if (this.nullSafe) {
            adapter = new NullSafeAdapter(adapter);
        }
        if (this.lenient) {
            adapter = new LenientAdapter(adapter);
        }
        if (this.failOnUnknown) {
            adapter = new FailOnUnknownAdapter(adapter);
        }
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override // rest.Converter.Factory
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, RestClient restClient) {
        JsonTypeAdapter adapter = this.builder.adapterFor(type, qualifiers(annotations), null);
        if (this.nullSafe) {
            adapter = new NullSafeAdapter(adapter);
        }
        if (this.lenient) {
            adapter = new LenientAdapter(adapter);
        }
        if (this.failOnUnknown) {
            adapter = new FailOnUnknownAdapter(adapter);
        }
        return new JsonResponseBodyConverter<>(adapter);
    }
}
