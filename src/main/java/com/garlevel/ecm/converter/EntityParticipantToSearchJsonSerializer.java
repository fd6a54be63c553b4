/*
 * Writes a list of entity participant documents into the output as one string: the list is first
 * serialized to JSON text on its own, then that text is emitted as a quoted, escaped string value.
 */
package com.garlevel.ecm.converter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.garlevel.ecm.azure.search.documents.EntityParticipantDocument;

import java.io.IOException;
import java.util.List;

/**
 * This serializer writes a list of EntityParticipantDocument as a single JSON string value for Azure Search
 */
public class EntityParticipantToSearchJsonSerializer extends JsonSerializer<List<EntityParticipantDocument>> {

    @Override
    public void serialize(final List<EntityParticipantDocument> entityParticipantList,
                          final JsonGenerator gen, final SerializerProvider provider)
            throws IOException, JsonProcessingException {
        // The provider is not used here; this fresh default mapper decides how each participant
        // document is rendered.
        final ObjectMapper mapper = new ObjectMapper();
        final String entityParticipantJson = mapper.writeValueAsString(entityParticipantList);
        // For two participants the field holds a string like "[{...},{...}]" rather than a JSON
        // array.
        gen.writeString(entityParticipantJson);
    }
}
