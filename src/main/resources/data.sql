INSERT IGNORE INTO CatEstados (EstadoID, Estado) VALUES
    (1, 'PENDIENTE_ACTIVAR'),
    (2, 'ACTIVADO'),
    (3, 'BLOQUEADO');
