-- Esquema de la lista blanca de los servicios web (WSWhiteList); se puede ejecutar varias veces.
CREATE DATABASE IF NOT EXISTS db_upbws;

-- Usuarios autorizados por servicio
CREATE TABLE IF NOT EXISTS db_upbws.wsupbautht (
    wsupbautht_Id INT AUTO_INCREMENT PRIMARY KEY,
    wsupbautht_Service VARCHAR(100) NOT NULL,
    wsupbautht_User VARCHAR(100) NOT NULL,
    wsupbautht_Pass VARCHAR(255) NOT NULL,
    wsupbautht_UpdateDate TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

-- Registro de cada validacion; el id queda en '' cuando el usuario no existe
CREATE TABLE IF NOT EXISTS db_upbws.wsupblog (
    wsupblog_wsupbautht_id VARCHAR(11) NOT NULL,
    wsupblog_permitir VARCHAR(3) NOT NULL
);

-- Usuario que nombra Resources/UPBConnections.json
CREATE USER IF NOT EXISTS 'upbws'@'localhost' IDENTIFIED BY 'upbws';
GRANT SELECT, INSERT, DELETE ON db_upbws.* TO 'upbws'@'localhost';
