/*
 * Converts a list of entity condition documents to JSON text and writes that text as one string
 * value, so the enclosing document holds the whole list as a single escaped string field rather
 * than a nested array.
 */
package com.garlevel.ecm.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.garlevel.ecm.azure.search.documents.EntityConditionDocument;

import java.io.IOException;
import java.util.List;

/**
 * This serializer writes a list of EntityConditionDocument as a single JSON string value for Azure Search
 */
public class EntityConditionsToSearchJsonSerializer extends JsonSerializer<List<EntityConditionDocument>> {

    @Override
    public void serialize(final List<EntityConditionDocument> entityConditions,
                          final JsonGenerator gen, final SerializerProvider provider)
            throws IOException, JsonProcessingException {
        // A new default mapper is built on each call, so the outer mapper's and provider's
        // settings do not shape the inner JSON.
        final ObjectMapper mapper = new ObjectMapper();
        final String entityConditionsJson = mapper.writeValueAsString(entityConditions);
        // An empty list ends up as the string "[]".
        gen.writeString(entityConditionsJson);
    }
}
