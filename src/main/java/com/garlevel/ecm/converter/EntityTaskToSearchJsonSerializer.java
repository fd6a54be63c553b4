/*
 * Serializes a list of entity task documents to JSON text and stores that text in the output as a
 * single string value, so search receives the task list as one string field.
 */
package com.garlevel.ecm.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.garlevel.ecm.azure.search.documents.EntityTaskDocument;

import java.io.IOException;
import java.util.List;

/**
 * This serializer writes a list of EntityTaskDocument as a single JSON string value for Azure Search
 */
public class EntityTaskToSearchJsonSerializer extends JsonSerializer<List<EntityTaskDocument>> {

    @Override
    public void serialize(final List<EntityTaskDocument> entityTaskList,
                          final JsonGenerator gen, final SerializerProvider provider)
            throws IOException, JsonProcessingException {
        // This separate default mapper ignores any configuration carried by the outer generator or
        // provider.
        final ObjectMapper mapper = new ObjectMapper();
        final String entityTaskJson = mapper.writeValueAsString(entityTaskList);
        // Quotes and escapes the array text, so a reader must parse the string again to recover
        // the tasks.
        gen.writeString(entityTaskJson);
    }
}
