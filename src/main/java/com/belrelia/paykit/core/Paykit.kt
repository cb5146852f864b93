package com.belrelia.paykit.core

import com.belrelia.paykit.common.providers.SitefPaykitInterface

/**
 * Interface que define todos os metodos necessario para o pagamento
 * */
interface Paykit: SitefPaykitInterface
